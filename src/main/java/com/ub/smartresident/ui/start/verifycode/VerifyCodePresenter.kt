package com.ub.smartresident.ui.start.verifycode

class VerifyCodePresenter
