/*
 * Privacy choices as bare constants, ordered from ps_owner_not_public (ordinal 0) to ps_all
 * (ordinal 5).
 */
package com.calvinex.cloudsdk.Enums;

public enum PS_Privacy {
    ps_owner_not_public,
    ps_owner,
    ps_public_not_owners,
    ps_public,
    ps_owners_public,
    ps_all
}
