package com.ub.smartresident.ui.start.root

import androidx.viewbinding.ViewBinding
import ru.telvolin.vdome.core.ui.base.XBaseActivity

/**
 * Activity base of the start flow: an XBaseActivity whose layout is bound as [VB].
 */
abstract class BaseActivity<VB : ViewBinding> : XBaseActivity()
