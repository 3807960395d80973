package com.qualeno.account.main.Manager;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

/**
 * Service to handle Account authentication. It instantiates the authenticator
 * and returns its IBinder.
 */
public class WSCNAccountService extends Service {
    private WSCNAuthenticator authenticator;

    @Override
    public void onCreate() {
        super.onCreate();
        authenticator = new WSCNAuthenticator(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The system binds here to reach the authenticator, which is created once in onCreate.
        return authenticator.getIBinder();
    }
}
