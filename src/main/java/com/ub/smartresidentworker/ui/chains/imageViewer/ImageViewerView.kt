/*
 * Image viewer event interface that adds no members to BaseEvent.
 */
package com.ub.smartresidentworker.ui.chains.imageViewer

import ru.telvolin.vdome.core.ui.base.BaseEvent

interface ImageViewerView : BaseEvent
