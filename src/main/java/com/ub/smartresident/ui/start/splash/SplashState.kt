/*
 * Empty state that SplashPresenter.initialState returns; it holds no fields.
 */
package com.ub.smartresident.ui.start.splash

class SplashState()
