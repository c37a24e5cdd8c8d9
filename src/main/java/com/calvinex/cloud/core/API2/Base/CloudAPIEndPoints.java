package com.calvinex.cloud.core.API2.Base;

/**
 * Paths of the cloud API's end points, relative to the host and prefix that BaseCloudAPI.makeURL puts before them.
 * Collections end with a slash, so callers may append an id and a further path.
 */
public class CloudAPIEndPoints {

    public static String SVC_AUTH() { return "/svcauth"; }

    public static String ACCOUNT() { return "/api/v2/account/"; }
    public static String ACCOUNT_CAPABILITIES() { return ACCOUNT() + "capabilities/"; }
    public static String ACCOUNT_TOKEN() { return ACCOUNT() + "token/api/"; }
    public static String SERVER_TIME() { return "/api/v2/server/time/"; }

    public static String CAMERAS() { return "/api/v2/cameras/"; }
    public static String CAMERA(long id) { return CAMERAS() + id + "/"; }
    public static String CAMERA_PREVIEW(long id) { return CAMERA(id) + "preview/"; }
    public static String CAMERA_PREVIEW_UPDATE(long id) { return CAMERA_PREVIEW(id) + "update/"; }
    public static String CAMERA_LIVE_URLS(long id) { return CAMERA(id) + "live_urls/"; }
    public static String CAMERA_VIDEO(long id) { return CAMERA(id) + "video/"; }
    public static String CAMERA_PTZ(long id) { return CAMERA(id) + "ptz/"; }
    public static String CAMERA_PTZ_EXECUTE(long id) { return CAMERA_PTZ(id) + "execute/"; }
    public static String CAMERA_EVENTS(long id) { return CAMERA(id) + "events/"; }
    public static String CAMERA_SHARING(long id) { return CAMERA(id) + "sharings/"; }
    public static String MEMORY_CARD_TIMELINE(long id) { return CAMERA(id) + "memory_card/timeline/"; }
    public static String MEMORY_CARD_SYNCHRONIZE(long id) { return CAMERA(id) + "memory_card/synchronize/"; }

    public static String CAMERA_RECORDS() { return "/api/v2/storage/data/"; }
    public static String CAMERA_RECORDS(long id) { return CAMERA_RECORDS() + id + "/"; }
    public static String CAMERA_THUMBNAILS() { return "/api/v2/storage/thumbnails/"; }
    public static String CAMERA_EVENT_TYPES() { return "/api/v2/storage/events/types/"; }
    public static String CAMERA_TIMELINE() { return "/api/v2/storage/timeline/"; }
    public static String CAMERA_TIMELINE(long id) { return CAMERA_TIMELINE() + id + "/"; }
    public static String CAMERA_TIMELINE_DAYS() { return "/api/v2/storage/activity/"; }
    public static String CAMERA_CLIPS() { return "/api/v2/storage/clips/"; }
    public static String CAMERA_CLIPS(long id) { return CAMERA_CLIPS() + id + "/"; }

    public static String CAMSESS() { return "/api/v2/camsess/"; }
    public static String CAMSESS(long id) { return CAMSESS() + id + "/"; }
    public static String CAMSESS_RECORDS(long id) { return CAMSESS(id) + "records/"; }
    public static String CAMSESS_LIVE_STATS(long id) { return CAMSESS(id) + "live_stats/"; }
    public static String CAMSESS_CHAT_SEND_MESSAGE(long id) { return CAMSESS(id) + "chat/send_message/"; }
    public static String CAMESESS_RECORDS_UPLOAD(long id) { return CAMSESS(id) + "records/upload/"; }
    public static String CAMESESS_PREVIEW_UPLOAD(long id) { return CAMSESS(id) + "preview/upload/"; }

    public static String CMNGRS(long id) { return "/api/v2/cmngrs/" + id + "/"; }
    public static String CMNGRS_RESET(long id) { return CMNGRS(id) + "reset/"; }

    public static String CAMERA_V4() { return "/api/v4/channel/"; }
    public static String CAMERA_PREVIEW_V4() { return "/api/v4/live/image/"; }
    public static String RECORDS_UPLOAD() { return "/api/v4/storage/records/upload/"; }
}
