package com.qualeno.account.sub.view;

/**
 * View of the third-party platform choice screen.
 */
public interface IChoosePlatform {
}
