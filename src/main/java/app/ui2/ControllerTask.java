/*
 * Runs one of several host actions picked by taskId, and each invoke returns Unit. Most branches
 * pass straight through to ActivityHost: start it, refresh it, schedule a refresh, fire its
 * callback, apply a default setting or rebuild the content view. Two branches fetch the user's
 * profiles through host.api and post the outcome to the activity's UI thread inside a
 * ProfileResultRunnable. One of those two first makes sure some profile is active, and it turns
 * errors in that step into a Failure value instead of throwing them.
 */
package app.ui2;

import app.model.ProfileInfo;
import collections.CollectionUtils;
import collections.ListUtils;
import kotlin.Result.Failure;
import kotlin.Unit;
import functions.Callback;
import results.ErrorMapper;
import runtime.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A no-argument callable tied to one host. Its taskId is fixed when it is built, so the same
 * instance repeats the same action on every invoke.
 */
public final class ControllerTask extends Lambda implements Callback {
    /**
     * Values 0 to 8 each pick a case in invoke. Any other value falls to the default, which does
     * the same as 0.
     */
    public final int taskId;
    public final ActivityHost owner;

    public ControllerTask(ActivityHost host, int taskId) {
        super(0);
        this.taskId = taskId;
        this.owner = host;
    }

    @Override
    public final Object invoke() {
        switch (taskId) {
            case 0:
                ActivityHost.start(this.owner);
                return Unit.INSTANCE;
            case 1:
                owner.refresh();
                return Unit.INSTANCE;
            case 2:
                // Does not refresh now. It hands the host a new task with id 1, so the refresh
                // runs whenever schedule runs that task.
                owner.schedule(new ControllerTask(owner, 1));
                return Unit.INSTANCE;
            case 3:
                ((kotlin.jvm.functions.Function0) this.owner.callback).invoke();
                return Unit.INSTANCE;
            case 4:
                // Applies the "Default" setting, using a value that resolveName derives from that
                // key and the first entry of owner.names.
                ActivityHost.applySetting(owner, "Default", owner.resolveName("Default", (String) ListUtils.first(owner.names)), 248);
                return Unit.INSTANCE;
            case 5:
                final ActivityHost host = owner;
                // This call sits outside the try, so an exception it throws is not turned into a
                // Failure and leaves invoke.
                final Object fetched = host.api.fetchProfiles(host.userId);
                Object result = fetched;
                // A Failure skips all processing and is posted as it is.
                if (!(fetched instanceof Failure)) {
                    try {
                        List list = (List) result;
                        result = list;
                        // An empty list is posted unchanged. For example, profiles with isActive
                        // false, false, true end the scan at the third one, and the fetched list
                        // is posted as is.
                        if (!list.isEmpty()) {
                            boolean hasActive = false;
                            if (!list.isEmpty()) {
                                Iterator iterator = list.iterator();
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        break;
                                    }
                                    if (((ProfileInfo) iterator.next()).isActive) {
                                        hasActive = true;
                                        break;
                                    }
                                }
                            }
                            // No active profile: select the first one and put it back into the list
                            if (!hasActive) {
                                Object pin = host.api.selectProfile(host.userId, ((ProfileInfo) ListUtils.first(list)).id, "");
                                // If ensureSuccess throws, or the value is not a ProfileInfo,
                                // control goes to the catch below.
                                ErrorMapper.ensureSuccess(pin);
                                ProfileInfo profile = (ProfileInfo) pin;
                                // The fetched list is never changed. Each fetched entry is
                                // appended to the new ArrayList, and the entry whose id equals the
                                // selected profile's id is swapped for the returned profile.
                                ArrayList list2 = new ArrayList(CollectionUtils.copyOf(list));
                                for (Object o : list) {
                                    ProfileInfo item = (ProfileInfo) o;
                                    if (item.id.equals(profile.id)) {
                                        item = profile;
                                    }
                                    list2.add(item);
                                }
                                result = list2;
                            }
                        }
                    } catch (Throwable th) {
                        // Any Throwable from the cast, the selection call or ensureSuccess becomes
                        // a Failure, so the UI thread gets a value and not an exception.
                        result = ErrorMapper.toFailure(th);
                    }
                }
                // The list or Failure is handed over through runOnUiThread, because Android lets
                // only that thread touch the views.
                host.activity.runOnUiThread(new ProfileResultRunnable(result, host, 1));
                return Unit.INSTANCE;
            case 6:
                final ActivityHost host2 = owner;
                final Object profiles = host2.api.fetchProfiles(host2.userId);
                // Unlike case 5, this posts the raw fetch result with no active-profile check. The
                // arguments go host first, then the result, then 2.
                host2.activity.runOnUiThread(new ProfileResultRunnable(host2, profiles, 2));
                return Unit.INSTANCE;
            case 7:
                // Cases 7 and 8 both replace the whole activity content with a newly built view.
                owner.activity.setContentView(owner.buildContent());
                return Unit.INSTANCE;
            case 8:
                owner.activity.setContentView(owner.buildContent());
                return Unit.INSTANCE;
            default:
                ActivityHost.start(this.owner);
                return Unit.INSTANCE;
        }
    }
}
