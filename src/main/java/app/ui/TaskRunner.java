/*
 * A zero-argument background job whose fields mean different things per mode. In mode 0, target is
 * a MainActivity. It fetches live, VOD and series categories with key, falling back to firstArg,
 * secondArg and thirdArg when a fetch fails. It keeps only entries whose isHidden flag is set,
 * then hands the three lists to the UI thread for the GameControlsLayout in view. In any other
 * mode, target is an AuthScreen. It sends a recovery request that replaces the device in firstArg
 * with this one, parses the reply and hands the result to a ResultUpdater on the UI thread, along
 * with the container, callback and status view.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.error.ErrorMapper;
import app.functional.Callback;
import app.lang.Intrinsics;
import app.lang.Lambda;
import app.model.ApiClient;
import app.model.Category;
import app.model.RecoveryDevice;
import app.prefs.LocalStore;
import kotlin.Result.Failure;
import app.result.Result;
import kotlin.Unit;
import app.ui.login.AuthScreen;
import app.ui2.GameControlsLayout;
import app.ui2.ScreenCallback;
import app.ui2.ViewUtils;

import com.renmetor.tv.MainActivity;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRunner extends Lambda implements Callback {
   public final int mode;
   /**
    * A MainActivity in mode 0 and an AuthScreen otherwise; invoke casts it without checking, so a
    * mismatch throws ClassCastException.
    */
   public final Object target;
   /**
    * The account key for the category fetches in mode 0, or the recovery token in the other mode.
    */
   public final String key;
   public final Object firstArg;
   public final Object secondArg;
   public final Serializable thirdArg;
   public final View view;

   public TaskRunner(Object target, String key, Object firstArg, Object secondArg, Serializable thirdArg, View view, int mode) {
      super(0);
      this.mode = mode;
      this.target = target;
      this.key = key;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
      this.view = view;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
      case 0: {
         MainActivity activity = (MainActivity)this.target;
         ApiClient liveClient = activity.callbacks;
         String key = this.key;
         // The fetch returns either a value or a failure; Result.exceptionOrNull is non-null only
         // for a failure.
         Object liveResult = liveClient.fetchLiveCategories(key, true);
         // fall back to the given list when the request failed
         Iterable liveCategories = (Iterable)(Result.exceptionOrNull(liveResult) != null ? (ArrayList)this.firstArg : liveResult);
         ArrayList liveList = new ArrayList();
         for(Object item : liveCategories) {
            // Keeps only categories with isHidden set; all others are dropped from the list sent
            // to the UI.
            if(((Category)item).isHidden) {
               liveList.add(item);
            }
         }

         ApiClient client = activity.callbacks;
         Object vodResult = client.fetchVodCategories(key, true);
         // secondArg is the fallback list for VOD categories, used only when that fetch fails.
         Iterable vodCategories = (Iterable)(Result.exceptionOrNull(vodResult) != null ? (ArrayList)this.secondArg : vodResult);
         ArrayList vodList = new ArrayList();
         for(Object item : vodCategories) {
            if(((Category)item).isHidden) {
               vodList.add(item);
            }
         }

         Object seriesResult = client.fetchSeriesCategories(key, true);
         // thirdArg is the fallback list for series categories; the three fetches run one after
         // another on this thread.
         Iterable seriesCategories = (Iterable)(Result.exceptionOrNull(seriesResult) != null ? (ArrayList)this.thirdArg : seriesResult);
         ArrayList seriesList = new ArrayList();
         for(Object item : seriesCategories) {
            if(((Category)item).isHidden) {
               seriesList.add(item);
            }
         }

         GameControlsLayout controls = (GameControlsLayout)this.view;
         // The view update must run on the main thread, so the filtered lists are posted there
         // through a DispatchTask with mode 3.
         activity.runOnUiThread(new DispatchTask(controls, liveList, vodList, seriesList, 3));
         return Unit.INSTANCE;
      }
      default: {
         AuthScreen screen = (AuthScreen)this.target;
         // The id of the device being replaced comes from the RecoveryDevice passed as firstArg.
         String replaceDeviceId = ((RecoveryDevice)this.firstArg).recoveryId;
         // The same device id is sent both as device_id and as mac_address in the request body.
         String deviceId = ((LocalStore)screen.store).getDeviceId();
         String deviceName = ViewUtils.getDeviceName();
         ApiClient client = (ApiClient)screen.url;
         String recoveryToken = this.key;
         Intrinsics.checkNotNullParameter("recoveryToken", recoveryToken);
         Object result;
         try {
            result = client.request("/api/accounts/recovery/replace-device/", "POST", null,
                  new JSONObject().put("recovery_token", recoveryToken).put("replace_device_id", replaceDeviceId)
                  .put("device_id", deviceId).put("device_name", deviceName).put("platform", "android_tv")
                  .put("mac_address", deviceId).put("app_version", client.getAppVersion()).put("app_version_code", client.getAppVersionCode()));
         } catch(JSONException e) {
            // JSONObject.put declares JSONException, so it is rethrown unchecked and invoke needs
            // no throws clause.
            throw sneakyThrow(e);
         }

         // Only a success is parsed; any parse error becomes a failure, so ResultUpdater always
         // receives a single result value.
         if(!(result instanceof Failure)) {
            try {
               result = ApiClient.parseRecoveryResponse((JSONObject)result);
            } catch(Throwable e) {
               result = ErrorMapper.createFailure(e);
            }
         }

         Activity activity = (MainActivity)screen.context;
         ScreenCallback callback = (ScreenCallback)this.thirdArg;
         TextView statusView = (TextView)this.view;
         FrameLayout container = (FrameLayout)this.secondArg;
         // The auth screen views may only be touched on the UI thread, so the outcome is posted
         // there.
         activity.runOnUiThread(new ResultUpdater(result, screen, container, callback, statusView));
         return Unit.INSTANCE;
      }
      }
   }

   // rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked, so the original exception propagates unchanged; the
      // RuntimeException return type only lets callers write throw.
      throw (T)thrown;
   }
}
