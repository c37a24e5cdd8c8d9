package com.zenravel.libesmartvirtualcard.external;

/**
 * Implemented by the host app (ResidentApp). The same contract as the library's other build,
 * com.weltavel.mobile.api.external.LibraryDelegate: application context and init results.
 */
public interface LibraryDelegate extends com.weltavel.mobile.api.external.LibraryDelegate {
}
