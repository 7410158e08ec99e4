// Stand-in name: v2.d_2 is the shrunk name of okhttp3.internal.concurrent.TaskRunner; i is the real TaskRunner.INSTANCE.
package v2;

import okhttp3.internal.concurrent.TaskRunner;

public class d_2 {
    public static final TaskRunner i = TaskRunner.INSTANCE;

    protected d_2() {
    }
}
