/*
 * Declares an empty final class with no members or behavior.
 */
package com.ub.smartresident;

public final class ResidentApp_ComponentTreeDeps {
}
