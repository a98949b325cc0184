/*
 * Exposes FileProvider behavior under this app's own provider class.
 */
package com.melderio.cyvonex.engine.web.provider;

import androidx.core.content.FileProvider;

public class HybridProvider extends FileProvider {

}
