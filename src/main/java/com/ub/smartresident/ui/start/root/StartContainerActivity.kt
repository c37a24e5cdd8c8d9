/*
 * Hosts the start flow in a single content container. Screens are requested through onNavigateTo,
 * which checks a fixed set of runtime permissions first. If any permission is missing, it stores
 * the screen in pendingScreen and asks for the permissions. onRequestPermissionsResult then shows
 * the stored screen whether or not they were granted. changeStartScreen launches
 * RootContainerActivity for MAIN and EVENTS and otherwise swaps in a fragment. The companion
 * helpers start this activity in a new task, and the logout variant adds the extra that makes
 * onCreate show LogoutDialog.
 */
package com.ub.smartresident.ui.start.root

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.databinding.ActivityStartContainerBinding
import com.ub.smartresident.models.push.PushData
import com.ub.smartresident.ui.main.root.RootContainerActivity
import com.ub.smartresident.ui.main.root.RootContainerData
import com.ub.smartresident.ui.start.LogoutDialog
import com.ub.smartresident.ui.start.StartNavigationListener
import com.ub.smartresident.ui.start.StartScreen
import com.ub.smartresident.ui.start.login.AuthRootFragment
import com.ub.smartresident.ui.start.login.LoginFragment
import com.ub.smartresident.ui.start.login.intro.LoginIntroFragment
import com.ub.smartresident.ui.start.splash.SplashFragment
import com.ub.smartresident.ui.start.updateApp.UpdateApp
import com.ub.smartresident.utils.kotlin.extensions.removePushData
import com.ub.smartresident.utils.kotlin.extensions.putPushData
import com.ub.smartresident.utils.kotlin.extensions.takePushData
import com.ub.smartresident.utils.markTimeMillis
import com.ub.smartresident.utils.notifications.NotificationType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.telvolin.vdome.core.utils.kotlin.extensions.showWithAnimation

@AndroidEntryPoint
class StartContainerActivity : Hilt_StartContainerActivity(),
	StartContainerView,
	StartNavigationListener {

	@Inject
	lateinit var presenter: StartContainerPresenter

	/**
	 * Holds the screen waiting on the permission answer. It is set only in onNavigateTo and
	 * cleared once that screen has been shown.
	 */
	private var pendingScreen: StartScreen? = null


	private val binding: ActivityStartContainerBinding by viewBinding(createMethod = CreateMethod.BIND)

	override fun getLayoutResource(): Int = R.layout.activity_start_container

	override fun onResumeFragments() {
		super.onResumeFragments()
		// This runs on every resume. An empty content container means no start screen is shown
		// yet, so the flow begins at SPLASH and passes through the permission check.
		if (supportFragmentManager.findFragmentById(binding.startContainerContentContainer.id) == null) onNavigateTo(
			StartScreen.SPLASH
		)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// installSplashScreen is called before super.onCreate, as the splash screen library
		// requires. The false condition lets the system splash go away at once.
		val splashScreen = installSplashScreen()
		super.onCreate(savedInstanceState)

		splashScreen.setKeepOnScreenCondition { false }
		// Only startInstanceLogout sets this extra.
		if (intent.getBooleanExtra("ShowDialog", false)){
			LogoutDialog().show(supportFragmentManager, LogoutDialog::class.java.name)
		}

		// An "events" push skips the start flow and opens the events screen in
		// RootContainerActivity; this activity then closes.
		val data = intent?.extras?.get("push_data_key_for_transfer")
		if (data == "events"){
			changeStartScreen(StartScreen.EVENTS)
			finish()
		}
	}

	/**
	 * With the default isClearStack, the whole back stack is popped first, so fragments pushed by
	 * onNavigateToDirect are dropped. MAIN, EVENTS and any other screen without a case map to
	 * null, so the stack is popped but nothing is committed.
	 */
	private fun showSelectedScreenFragment(selectedStartScreen: StartScreen, isClearStack: Boolean = true) {
		if (isClearStack) {
			supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
		}
		val fragment = when (selectedStartScreen) {
			StartScreen.SPLASH -> SplashFragment.newInstance()
			StartScreen.PRELOGIN -> LoginIntroFragment()
			StartScreen.SSO_LOGIN -> AuthRootFragment()
			StartScreen.INTERNAL_LOGIN -> LoginFragment()
			StartScreen.UPDATE_APP -> UpdateApp()
			else -> null
		}
		fragment?.let {
			supportFragmentManager.beginTransaction().apply {
				// The first fragment in an empty container appears without animation; later
				// replacements fade.
				if (supportFragmentManager.findFragmentById(binding.startContainerContentContainer.id) == null) {
					setTransition(FragmentTransaction.TRANSIT_NONE)
				} else setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				// The replace is not added to the back stack, unlike in onNavigateToDirect.
				replace(binding.startContainerContentContainer.id, fragment)
				commit()
			}
		}
	}

	override fun changeStartScreen(selectedStartScreen: StartScreen) {

		when (selectedStartScreen) {
			StartScreen.MAIN -> {
				// The intent's push data is wrapped in RootContainerData and removed from this
				// intent before both are passed to RootContainerActivity.
				val pushData = RootContainerData(intent.takePushData())
				intent.removePushData()
				RootContainerActivity.startNewInstance(this, pushData, intent)
			}
			StartScreen.EVENTS -> {
				Log.d("DEBUG_NAVIGATION_EVENTS", "-1 " + intent.takePushData())
				intent.removePushData()
				// EVENTS drops the incoming push data and starts RootContainerActivity with
				// CLEAR_TOP and a new EVENTS PushData.
				val newIntent = Intent(this, RootContainerActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
				startActivity(newIntent.putPushData(PushData(NotificationType.EVENTS, null)))
			}
			else ->
				showSelectedScreenFragment(selectedStartScreen)
		}
	}

	override fun showErrorInfo(
		uniqueId: String,
		show: Boolean,
		iconResId: Int?,
		titleResId: Int?,
		messageResId: Int?,
		refreshAction: (() -> Unit)?
	) {
		binding.startContainerErrorInfoControl.changeStatus(uniqueId, show, iconResId, titleResId, messageResId, refreshAction)
	}

	override fun showProgress(show: Boolean) {
		binding.componentProgressControl.showWithAnimation(show)
	}

	companion object {
		/**
		 * FLAG_ACTIVITY_NEW_TASK is always added, which a non-activity context needs in order to
		 * start an activity. When isClearBackStack is true, CLEAR_TASK replaces the whole existing
		 * task.
		 */
		fun startInstance(context: Context, isClearBackStack: Boolean) {
			Intent(context, StartContainerActivity::class.java).apply {
				this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				if (isClearBackStack) {
					this.addFlags(
						Intent.FLAG_ACTIVITY_CLEAR_TASK or
								Intent.FLAG_ACTIVITY_CLEAR_TOP
					)
				}
				context.startActivity(this)
			}
		}

		/**
		 * This behaves like startInstance with clearing always on, and adds the ShowDialog extra
		 * that onCreate reads.
		 */
		fun startInstanceLogout(context: Context) {
			Intent(context, StartContainerActivity::class.java).apply {
				this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				this.addFlags(
					Intent.FLAG_ACTIVITY_CLEAR_TASK or
							Intent.FLAG_ACTIVITY_CLEAR_TOP
				)
				this.putExtra("ShowDialog", true)
				context.startActivity(this)
			}
		}
	}

	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<out String>,
		grantResults: IntArray
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)

		// Both branches do the same thing: the pending screen is shown even if a permission was
		// denied or the request code differs, so navigation never stalls on the dialog.
		if (requestCode == 1001 && hasRequiredPermissions()) {
			pendingScreen?.let {
				changeStartScreen(it)
				pendingScreen = null
			}
		} else {
			pendingScreen?.let {
				changeStartScreen(it)
				pendingScreen = null
			}
		}
	}

	override fun onNavigateTo(screen: StartScreen) {
		if (!hasRequiredPermissions()) {
			pendingScreen = screen
			// The list depends on the API level. At 33 it holds POST_NOTIFICATIONS, RECORD_AUDIO,
			// BLUETOOTH, BLUETOOTH_CONNECT and BLUETOOTH_ADVERTISE, which is five entries. At 34
			// it adds FOREGROUND_SERVICE_MEDIA_PLAYBACK, and below 31 only RECORD_AUDIO and
			// BLUETOOTH remain. hasRequiredPermissions builds the same list.
			val permissions = listOfNotNull(
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.POST_NOTIFICATIONS else null,
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) Manifest.permission.FOREGROUND_SERVICE_MEDIA_PLAYBACK else null,
				Manifest.permission.RECORD_AUDIO,
				Manifest.permission.BLUETOOTH,
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Manifest.permission.BLUETOOTH_CONNECT else null,
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Manifest.permission.BLUETOOTH_ADVERTISE else null
			).toTypedArray()

			// Request code 1001 is the value onRequestPermissionsResult compares against.
			ActivityCompat.requestPermissions(this, permissions, 1001)
		} else {
			changeStartScreen(screen)
		}
	}

	private fun hasRequiredPermissions(): Boolean {
		val permissions = listOfNotNull(
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.POST_NOTIFICATIONS else null,
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) Manifest.permission.FOREGROUND_SERVICE_MEDIA_PLAYBACK else null,
			Manifest.permission.RECORD_AUDIO,
			Manifest.permission.BLUETOOTH,
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Manifest.permission.BLUETOOTH_CONNECT else null,
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Manifest.permission.BLUETOOTH_ADVERTISE else null
		).toTypedArray()

		// The result is true only if every listed permission is granted, and a single missing one
		// gives false.
		return permissions.all {
			ActivityCompat.checkSelfPermission(
				this,
				it
			) == PackageManager.PERMISSION_GRANTED
		}
	}

	/**
	 * This skips the permission check and, unlike showSelectedScreenFragment, pushes onto the back
	 * stack. The tag joins the fragment's simple class name with the markTimeMillis() value.
	 */
	override fun onNavigateToDirect(nextFragment: Fragment) {
		supportFragmentManager.beginTransaction().apply {
			this.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
			this.replace(binding.startContainerContentContainer.id, nextFragment)
			this.addToBackStack("" + nextFragment.javaClass.simpleName + markTimeMillis())
			this.commit()
		}
	}
}
