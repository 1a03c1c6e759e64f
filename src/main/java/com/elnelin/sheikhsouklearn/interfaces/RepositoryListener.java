/*
 * Callback that receives one text message as the response of a repository operation.
 */
package com.elnelin.sheikhsouklearn.interfaces;

public interface RepositoryListener {
	void onResponse(String mMessage);
}
