package com.zentarix.sdk.player;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IVideoPlayer {
    /**
     * Rotation in degrees, limited to the four right angles listed here.
     */
    int DEGREE_0 = 0;
    int DEGREE_90 = 90;
    int DEGREE_180 = 180;
    int DEGREE_270 = 270;

    /**
     * SOURCE retention means the check exists only at build time, so at run time any int can still
     * reach setRotation.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({DEGREE_0, DEGREE_90, DEGREE_180, DEGREE_270})
    @interface RotationAngle {}

    void load(String url);
    void play();
    void pause();
    void stop();


    boolean hasMedia();
    boolean isPlaying();


    /**
     * @return громкость в диапазоне [0, 100]
     */
    int getVolume();

    /**
     * Устанавливает значение громкости воспроизведения
     * @param volumePercent значение в процентах в диапазоне [0, 100]
     */
    void setVolume(int volumePercent);

    void setRotation(@RotationAngle int degree);

    /**
     * Установка области отображения внутри размера контейнера
     * @param left left отступ, пиксели
     * @param top top отступ, пиксели
     * @param right right отступ, пиксели
     * @param bottom bottom отступ, пиксели
     */
    void setCrop(int left, int top, int right, int bottom);

    /**
     * Releases the player; the interface states no use after this call.
     */
    void dispose();


    interface IPlayerErrorListener {
        void onError(IVideoPlayer player);
    }

    void setPlayerErrorListener(IPlayerErrorListener playerErrorListener);


    interface IPlayerCompleteListener {
        void onPlayerComplete(IVideoPlayer player);
    }

    void setCompleteListener(IPlayerCompleteListener completeListener);


    interface IBufferingListener {
        void onBuffering(IVideoPlayer player, float percent);
    }

    void setBufferingListener(IBufferingListener listener);


    interface IPositionChangedListener {
        void onPositionChanged(IVideoPlayer player, float pos);
    }

    /**
     * The default returns false, meaning the player does not report positions and the listener is
     * never called. Overrides return true when they use it.
     */
    default boolean setPositionChangedListener(IPositionChangedListener listener) {
        return false;
    }

    interface IArchivePositionListener {
        void onArchivePosition(IVideoPlayer player, long timeMsec, long deltaMsec, float position);
    }

    /**
     * Установка слушателя событий, связанных с отображением позиции в архиве
     * @param listener слушатель
     * @return true, если плеер с помощью этого слушателя умеет сообщать свой позиции в архиве (в случае фиксированной длины буфера)
     */
    default boolean setArchivePositionListener(IArchivePositionListener listener) {
        return false;
    }

    /**
     * Возвращает позицию воспроизведения в мс.
     *
     * @return позиция воспроизведения
     */
    long getPosition();

    interface IAbsoluteTimeListener {
        void onAbsoluteTime(IVideoPlayer player, long timestamp);
    }

    /**
     * Установка слушателя события, связанного с тем, что слушатель плеера - момент абсолютного времени (в архиве)
     * @param listener слушатель
     * @return true, если плеер с помощью этого слушателя умеет сообщать свой момент времени (в случае потоковой трансляции с/без архива)
     */
    default boolean setAbsoluteTimeListener(IAbsoluteTimeListener listener) {
        return false;
    }

    boolean takeSnapshot(String path, int width, int height);
}
