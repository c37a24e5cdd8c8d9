package com.zenravel.libesmartvirtualcard.external;

/**
 * Intent extra keys, broadcast actions and BLE status codes; the ones of the library's other
 * build, com.weltavel.mobile.api.external.IntentActions.
 */
public class IntentActions extends com.weltavel.mobile.api.external.IntentActions {
}
