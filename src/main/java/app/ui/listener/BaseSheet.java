/*
 * Abstract subclass of BaseActivity that adds no members of its own.
 */
package app.ui.listener;

import base.BaseActivity;

public abstract class BaseSheet extends BaseActivity {
}
