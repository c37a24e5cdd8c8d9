/*
 * Holds shared constants for this part of the program. They cover backend hosts for production and
 * staging, the login authority and redirect path, and the favicon path with its bundled
 * replacement image. They also include the preferences file name and a script meant to be run
 * inside pages.
 */
package ru.telvolin.push.unc.utils

internal const val UNC_URL_LOGIN_AUTHORITY = "auth.example"
internal const val UNC_URL_PATH_REDIRECT = "redirect_url"
internal const val HTTP_PATH_FAVICON = "/favicon.ico"
internal const val IMAGE_FAVICON_DUMMY = "favicon.png"
internal const val UTF_8 = "utf-8"
internal const val URL_GOOGLE_PLAY_QUERY = "https://play.google.com/store/apps/details?id="

internal const val UNC_PREFERENCES = "unc.messaging"

/**
 * The script hooks the standard, webkit and moz fullscreen-change events, assigning a handler only
 * where the document defines that event property. When the element entering fullscreen is a video,
 * the script reloads it and, once it can play, starts playback after PLAY_DELAY, which setTimeout
 * reads as milliseconds, so 1000 means one second. The leading javascript: lets the text be passed
 * as a javascript URL.
 */
internal const val jsFullScreenHandler = """
javascript:

var TAG = 'JS_AUTOPLAY';
var PLAY_DELAY = 1000;
var HAVE_CURRENT_DATA = 2;

var onFullScreenVideoElement = function(videoElement) {
        function eventListener(e) {
            setTimeout(() => { videoElement.play(); }, PLAY_DELAY);
        };

        videoElement.load();
        videoElement.oncanplay = eventListener;
};

var onFullScreenChange = function (event) {
    if (document.fullscreenElement &&
        document.fullscreenElement.nodeName.toLowerCase() === 'video') {
        console.log(TAG + ' entered fullscreen mode.');
        onFullScreenVideoElement(document.fullscreenElement);
    } else {
        console.log(TAG + ' exited fullscreen mode.');
    }
};

var onWebkitFullScreenChange = function (event) {
    if (document.webkitFullscreenElement &&
        document.webkitFullscreenElement.nodeName.toLowerCase() === 'video') {
        console.log(TAG + ' entered webkitfullscreen mode.');
        onFullScreenVideoElement(document.webkitFullscreenElement);
    } else {
        console.log(TAG + ' exited webkitfullscreen mode.');
    }
};

var onMozFullScreenChange = function (event) {
    if (document.mozFullscreenElement &&
        document.mozFullscreenElement.nodeName.toLowerCase() === 'video') {
        console.log(TAG + ' entered mozfullscreen mode.');
        onFullScreenVideoElement(document.mozFullscreenElement);
    } else {
        console.log(TAG + ' exited mozfullscreen mode.');
    }
};

if(typeof document.onfullscreenchange !== "undefined") {
    console.log(TAG + ' document.onfullscreenchange exists');
    document.onfullscreenchange = onFullScreenChange;
}
if(typeof document.onwebkitfullscreenchange !== "undefined") {
    console.log(TAG + ' document.onwebkitfullscreenchange exists');
    document.onwebkitfullscreenchange = onWebkitFullScreenChange;
}
if(typeof document.onmozfullscreenchange !== "undefined") {
    console.log(TAG + ' document.onmozfullscreenchange exists');
    document.onmozfullscreenchange = onMozFullScreenChange;
}    
"""
/**
 * Both push backend bases end in a slash, and the staging one sits under a stage path on the same
 * host.
 */
internal const val PUSH_SDK_BE: String = "https://notify-api.example/"
internal const val PUSH_SDK_BE_STAGE: String = "https://notify-api.example/stage/"
internal const val UNC_BE: String = "preferences.example"
/**
 * Built from UNC_BE, so changing that host also moves the health-check URL. The staging hosts have
 * no matching health URL here.
 */
internal const val UNC_URL_HEALTH = "https://$UNC_BE/actuator/health"
internal const val SSO_SDK_BE: String = "auth.example"
internal const val UNC_BE_STAGE: String = "preferences-qa.example"
internal const val SSO_SDK_BE_STAGE: String = "auth-qa.example"
