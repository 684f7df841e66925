/*
 * Subclasses the AndroidX FileProvider without adding any behaviour, giving the app a distinct
 * provider class.
 */
package com.rentera.rongim;

import androidx.core.content.FileProvider;

public class RongFileProvider extends FileProvider {
}
