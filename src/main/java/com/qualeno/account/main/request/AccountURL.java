/*
 * Exposes the base address that the login and account requests append their paths to.
 */
package com.qualeno.account.main.request;

import com.qualeno.global.api.ServerAPI;

public class AccountURL {

    public static String LOGIN_URL = ServerAPI.API_V1;
}
