package ru.telvolin.profile.view.state;

import androidx.annotation.NonNull;
import ru.telvolin.profile.databinding.ProfileMainBinding;
import ru.telvolin.profile.view.ProfileViewConfig;

/**
 * Привязка вью к разным состояниям представления профиля.
 */
public interface StateBinder {

    /**
     * Настройка общих параметров.
     *
     * @param config конфиг виджета
     */
    void bind(@NonNull ProfileViewConfig config, @NonNull ProfileMainBinding binding); //view binding

}
