/*
 * Declares an empty class with no members, constructor parameters or behaviour.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.downloadClip

class DownloadContact
