package com.ub.smartresident.ui.chains.notifications

class NotificationsFragment
