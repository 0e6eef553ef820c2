// Stand-in for the Drive backup helper's listener: told when a backup or a restore is done.
package com.backup.drive.billing;

public interface BillingListener {

    void onBackupComplete();

    void onRestoreComplete();
}
