/*
 * A widget-scoped subcomponent whose single method fills the injected fields of an existing
 * WidgetLayoutRenderer.
 */
package com.ub.smartresident.di.components

import com.ub.smartresident.di.scope.WidgetScope
import com.ub.smartresident.widget.utils.WidgetLayoutRenderer

import dagger.Subcomponent

@WidgetScope
@Subcomponent
interface WidgetComponent {

    fun inject(widgetLayoutRenderer: WidgetLayoutRenderer)
}
