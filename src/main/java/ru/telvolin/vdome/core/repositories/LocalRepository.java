package ru.telvolin.vdome.core.repositories;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.telvolin.vdome.core.backend.models.CameraSort;
import ru.telvolin.vdome.core.backend.models.ext.ExtAccessToken;
import ru.telvolin.vdome.core.backend.models.ext.ExtRefreshToken;
import ru.telvolin.vdome.core.backend.models.ext.FeatureToggleItem;
import ru.telvolin.vdome.core.models.SettingsCheckedItems;

/**
 * Holds stored tokens, lists and user data; nullable getters mean callers must handle a missing
 * value.
 */
public interface LocalRepository {

    Context getRepositoryContext();
    String getDeviceToken();
    ExtAccessToken getAuthToken();
    void saveAuthToken(ExtAccessToken token);
    void clearAuthToken();
    ExtRefreshToken getRefreshToken();
    void saveRefreshToken(ExtRefreshToken refreshToken);
    void clearRefreshToken();
    void saveSettingsList(List<SettingsCheckedItems> settingsList);
    List<SettingsCheckedItems> getSettingsList();
    void saveCameraList(List<CameraSort> cameraList);
    List<CameraSort> getCameraList();
    void saveDoorsList(List<CameraSort> doorsList);
    List<CameraSort> getDoorsList();
    void saveElevatorsList(List<CameraSort> elevatorsList);
    List<CameraSort> getElevatorsList();
    AppRate getIncrementCountForAppRate();
    void resetAppRate(long time);
    void saveIncrementCountForAppRate();
    void blockShowAddPhone();
    void saveDateShowAddPhone();
    void saveUserId(String id);
    String getUserId();
    void clearCloudMessageToken();
    /**
     * authType is non-null, unlike the stored tokens, so callers always receive a
     * FeatureToggleItem.
     */
    FeatureToggleItem getAuthType();
    boolean getShouldShowAddPhone();
    long getDateShowAddPhone();

    void saveAuthType(FeatureToggleItem config);
    void saveSsoToken(String token);
    void saveIdToken(String token);
    String getIdToken();
    String getSsoToken();



    final class AppRate {
        @SerializedName("count")
        private final int count;
        private final long showAfterTime;

        public AppRate(int count, long showAfterTime) {
            this.count = count;
            this.showAfterTime = showAfterTime;
        }

        public int getCount() {
            return count;
        }

        public long getShowAfterTime() {
            return showAfterTime;
        }
    }
}
