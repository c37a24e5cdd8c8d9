package com.ub.smartresident.ui.main.intercomNew.activity

import android.os.Bundle
import com.ub.smartresident.ui.main.intercomNew.activity.fragment.VideoArchiveFullFragment
import com.ub.smartresident.ui.main.intercomNew.activity.fragment.VideoFullArgument
import com.ub.smartresident.ui.main.intercomNew.activity.liveFragment.VideoFullFragment
import com.ub.smartresident.ui.main.intercomNew.activity.liveFragment.VideoLiveArgument
import dagger.hilt.android.AndroidEntryPoint
import ru.telvolin.lib.base.presentation.view.BaseFragment

/**
 * Full-screen video: the archive screen when the ARCHIVE extra is true, else the live one.
 */
@AndroidEntryPoint
class VideoFullScreen : Hilt_VideoFullScreen() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val id = intent.getStringExtra("ID").orEmpty()
        val token = intent.getStringExtra("TOKEN")
        val invideonId = intent.getStringExtra("INVIDEON_ID")
        val fragment = if (intent.getBooleanExtra("ARCHIVE", false)) {
            BaseFragment.newInstance(
                VideoArchiveFullFragment(),
                VideoFullArgument(id, intent.getLongExtra("TIME", System.currentTimeMillis()), token, invideonId)
            )
        } else {
            BaseFragment.newInstance(
                VideoFullFragment(),
                VideoLiveArgument(id, intent.getStringExtra("URL").orEmpty(), token, invideonId)
            )
        }
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment)
            .commit()
    }
}
