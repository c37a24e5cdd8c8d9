/*
 * Auto-open settings screen, stored only in the "autoOpen" SharedPreferences file. A switch writes
 * the "autoOpen" flag. Three radio buttons pick a mode, stored as the "autoOpenChecked" flag plus
 * an "autoOpenCheckedTime" deadline in epoch milliseconds. initView reads these once, expires a
 * passed deadline, checks the matching button, then installs listeners that write every change
 * straight back. The toolbar is driven through a RootNavigationListener held only between onAttach
 * and onDetach; with no view model, handleState and performAction do nothing.
 */
package com.ub.smartresident.ui.main.more.fragments.autoOpen

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentAutoOpenBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.main.root.RootNavigationListener
import com.ub.smartresident.utils.getHourAndMinutesTime
import org.joda.time.LocalDateTime
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument
import ru.telvolin.lib.base.presentation.view.BaseFragment

class AutoOpenFragment  : BaseFragment<BaseArgument>(R.layout.fragment_auto_open) {

    private val binding: FragmentAutoOpenBinding by viewBinding(CreateMethod.BIND)

    override val viewModel = null

    override val adapter = null

    private var navigationListener: RootNavigationListener? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        navigationListener = null
        super.onDetach()
    }

    override fun initView() {
        val prefs=requireContext().getSharedPreferences("autoOpen",Context.MODE_PRIVATE)
        navigationListener?.updateToolBar(ToolbarSettings(R.string.more_auto_open, null))
        navigationListener?.showToolBar(true)
        // Taken once per initView, so every 30-minute offset below, including those in the
        // listeners, counts from screen opening rather than from the tap.
        val calendar: Long=LocalDateTime.now().toDate().time

        binding.switchCall.thumbDrawable=AppCompatResources.getDrawable(requireContext(), R.drawable.selector_thumb_white)

        val isAutoEnabled=prefs.getBoolean("autoOpen",false)
        var isCallCheck=prefs.getBoolean("autoOpenChecked",false)
        // Zero means no deadline, so the 1..calendar range treats only a stored, already passed
        // time as expired.
        var dateSpecial=prefs.getLong("autoOpenCheckedTime",0L)
        // An expired deadline also clears the flag, so the next call is not opened unasked.
        if(dateSpecial in 1..calendar){
            isCallCheck=false
            prefs.edit().putBoolean("autoOpenChecked",false).apply()
        }
        binding.rb3.text="Открывать до ${getHourAndMinutesTime(calendar)}"
        binding.switchCall.isChecked=isAutoEnabled
        if(isCallCheck){
            binding.rb1.isChecked=false
            binding.rb2.isChecked=true
            binding.rb3.isChecked=false
        }else{
            binding.rb1.isChecked=true
            binding.rb2.isChecked=false
            binding.rb3.isChecked=false
        }
        // A future deadline overrides the flag and checks rb3 with the stored time. Otherwise the
        // deadline is reset to 0, and rb3 offers calendar plus 1,800,000 ms, which is 30 minutes.
        if(dateSpecial>calendar){
            binding.rb1.isChecked=false
            binding.rb2.isChecked=false
            binding.rb3.isChecked=true
            binding.rb3.text="Открывать до ${getHourAndMinutesTime(dateSpecial)}"
        }else{
            prefs.edit().putLong("autoOpenCheckedTime",0L).apply()
            binding.rb3.text="Открывать до ${getHourAndMinutesTime(1800000+calendar)}"
        }

        // These listeners are attached after the initial isChecked assignments, so restoring the
        // saved state writes nothing back.
        binding.switchCall.setOnCheckedChangeListener { buttonView, isChecked ->
            prefs.edit().putBoolean("autoOpen",isChecked).apply()
        }
        // rb1 and rb2 differ only in the flag they store. Both clear any deadline and reset rb3's
        // label to 30 minutes after calendar.
        binding.rb1.setOnCheckedChangeListener { compoundButton, isChecked ->
            if(isChecked){
                prefs.edit().putBoolean("autoOpenChecked",false).apply()
                binding.rb3.text="Открывать до ${getHourAndMinutesTime(calendar+1800000)}"
                prefs.edit().putLong("autoOpenCheckedTime",0L).apply()
            }
        }
        binding.rb2.setOnCheckedChangeListener { compoundButton, isChecked ->
            if(isChecked){
                prefs.edit().putBoolean("autoOpenChecked",true).apply()
                binding.rb3.text="Открывать до ${getHourAndMinutesTime(calendar+1800000)}"
                prefs.edit().putLong("autoOpenCheckedTime",0L).apply()
            }
        }
        binding.rb3.setOnCheckedChangeListener { compoundButton, isChecked ->
            if(isChecked){
                // rb3 also sets "autoOpenChecked" to true; once its deadline passes both are
                // cleared and the screen falls back to rb1.
                prefs.edit().putBoolean("autoOpenChecked",true).apply()
                prefs.edit().putLong("autoOpenCheckedTime",calendar+1800000).apply()
            }
        }
    }

    override fun handleState(state: UiState) {
    }

    override fun performAction(action: SingleAction) {
    }
}
