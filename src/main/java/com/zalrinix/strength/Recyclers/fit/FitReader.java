/*
 * Fit list delegate that also exposes Google Fit session and data read results.
 */
package com.zalrinix.strength.Recyclers.fit;

import com.google.android.gms.fitness.result.DataReadResult;
import com.google.android.gms.fitness.result.SessionReadResult;

public interface FitReader extends FitSource {

    public SessionReadResult getSessionResult();

    public DataReadResult getDataResult();
}
