package com.quavivia.driver.activity;

/**
 * The base of the screens that host fragments; it shares BaseActivity's contract.
 */
public abstract class BaseFragmentActivity extends BaseActivity {
}
