/*
 * Stores prediction items with a charging flag and, on each setData, derives the time one percent
 * of level change takes from the first and last items.
 */
package bribevan.android.watchface.base.model;

import java.util.List;

public class PredictionItemResult {
    private
    List<PredictionItem> data;
    private
    boolean isCharging;
    private
    int onePercentInSec;

    public List<PredictionItem> getData() {
        return data;
    }

    public void setData(List<PredictionItem> data, boolean isCharging) {
        this.data       = data;
        this.isCharging = isCharging;
        calculateTimeTo();
    }

    private void calculateTimeTo(){
        if(data != null && data.size() > 0){
            PredictionItem start = data.get(0);
            PredictionItem end   = data.get(data.size() - 1);
            if(start != null && end != null){
                long timeDiff = end.getTime() - start.getTime();
                int levelDiff = (end.getLevel() - start.getLevel());
                // Charging and draining both yield a positive level span.
                if(levelDiff < 0){
                    levelDiff = levelDiff * -1;
                }
                // Times 1000 and 1600 with levels 40 and 46 give 600 / 6 = 100; with no level or
                // time change the earlier value, initially 0, stays.
                if(levelDiff > 0 && timeDiff > 0) {
                    onePercentInSec = (int)((float)timeDiff / (float)levelDiff);
                }
            }
        }
    }

    public int getOnePercentInSec() {
        return onePercentInSec;
    }

    public boolean isCharging() {
        return isCharging;
    }
}
