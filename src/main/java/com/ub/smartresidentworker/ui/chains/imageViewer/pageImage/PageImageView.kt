/*
 * Marker interface extending BaseEvent for this page; it declares no members.
 */
package com.ub.smartresidentworker.ui.chains.imageViewer.pageImage

import ru.telvolin.vdome.core.ui.base.BaseEvent

interface PageImageView : BaseEvent {
}
