// Stand-in for work-multiprocess's RemoteWorkerService: remote workers run in the app's own process here, so the service only hosts setup.
package androidx.work.multiprocess;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class RemoteWorkerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
