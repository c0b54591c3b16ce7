/*
 * Builds one process-wide set of four trackers, for battery charging, battery level, storage and
 * network state, all sharing the application context and one task executor.
 */
package tracking;

import android.content.Context;

import i2.a_2;

public final class ConstraintTrackers{
    public BatteryChargingTracker batteryChargingTracker;
    public BatteryNotLowTracker batteryNotLowTracker;
    public StorageNotLowTracker storageNotLowTracker;
    public NetworkStateTracker networkStateTracker;

    public ConstraintTrackers(Context context, a_2 taskExecutor) {
        
        context = context.getApplicationContext();
 
        this.batteryChargingTracker = new BatteryChargingTracker(context, taskExecutor);
        this.batteryNotLowTracker = new BatteryNotLowTracker(context, taskExecutor);

        this.storageNotLowTracker =new StorageNotLowTracker(context, taskExecutor);
        this.networkStateTracker = new NetworkStateTracker(context, taskExecutor);
  
    }

    public static ConstraintTrackers instance;

     public synchronized static ConstraintTrackers getInstance(Context context, a_2 taskExecutor) {
        
        // The first call's context and executor are kept; later calls return the same instance and
        // ignore their arguments. Synchronization keeps two threads from building two sets.
        if (instance==null) {

            instance =  new ConstraintTrackers(context, taskExecutor);
        }
        
        return instance;
    }
}
