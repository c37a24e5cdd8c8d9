/*
 * Handles the buttons on the incoming-call notification. The intent's action string picks a
 * handler. Pick-up and open-caller both launch the Activity intent nested under
 * Intent.EXTRA_INTENT, and pick-up also asks for the notification to be hidden. Decline only
 * submits a decline action. The two static builders do not target this service: they address
 * IncomingCallService and put an Action under "call_action_arg", which that service reads in
 * onStartCommand.
 */
package com.ub.smartresident.call.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Хэндлит события нажатия из экшенов нотификации
 */
public class CallNotificationIntentService extends IntentService {

    private static final String TAG = CallNotificationIntentService.class.getSimpleName();


    public static final String ACTION_OPEN_CALLER = "open_caller";
    public static final String ACTION_PICK_UP = "pick_up";
    public static final String ACTION_DECLINE_CALL = "decline_call";
    private SubmitCallAction submitCallAction;

    public CallNotificationIntentService() {
        super("CallNotificationIntentService");
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Built in onCreate because the application context is not available before then, so every
        // handler below relies on this field already being set.
        submitCallAction = new SubmitCallActionImpl(getApplicationContext());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        switch (intent.getAction()) {
            case ACTION_PICK_UP: {
                handlePickUp(intent);
                break;
            }
            case ACTION_OPEN_CALLER: {
                handleOpenCaller(intent);
                break;
            }
            case ACTION_DECLINE_CALL: {
                handleDeclineCall();
                break;
            }
            // Unknown actions are ignored, so an intent carrying an unexpected action string does
            // nothing.
            default: {
                // do nothing
            }
        }
    }

    private void handlePickUp(Intent intent) {
        Intent pickUpIntent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        // If the nested intent is absent, nothing is started and the notification is left as it
        // is.
        if(null != pickUpIntent) {
            startActivity(pickUpIntent);
            // HideNotification is sent only after the activity has been launched, so the call
            // notification stays visible if there was nothing to open.
            submitCallAction.invoke(Action.HideNotification.INSTANCE);
        }
    }
    private void handleOpenCaller(Intent intent) {
        Intent extraIntent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        if(null != extraIntent) {
            startActivity(extraIntent);
        }
    }
    private void handleDeclineCall() {
        submitCallAction.invoke(Action.DeclineCall.INSTANCE);
    }

    /**
     * The Activity intent to launch is wrapped in Action.HandlePickup, and IncomingCallService
     * starts it from its HandlePickup branch.
     */
    public static Intent createPickUpIntent(Context context, Intent pickUpLogic){
        Intent pickup = new Intent(context, IncomingCallService.class);
        pickup.putExtra("call_action_arg", new Action.HandlePickup(pickUpLogic));

        return pickup;
    }
    /**
     * Passes the shared DeclineCall singleton; IncomingCallService reacts by releasing the
     * proximity lock and forwarding CallAction.DeclineCall to the feature.
     */
    public static Intent createDeclineIntent(Context context){
        Intent pickup = new Intent(context, IncomingCallService.class);
        pickup.putExtra("call_action_arg", Action.DeclineCall.INSTANCE);
        return pickup;
    }
}
