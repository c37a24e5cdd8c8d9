/*
 * Declares the method through which a DownloadClip receives its injected dependencies.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.downloadClip;

public interface DownloadClip_GeneratedInjector {
  void injectDownloadClip(DownloadClip downloadClip);
}
