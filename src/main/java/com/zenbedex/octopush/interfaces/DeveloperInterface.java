package com.zenbedex.octopush.interfaces;

/**
 * The app's side of Octopush: UIBridge calls one of these with 1 on success and 0 on failure.
 */
public interface DeveloperInterface {

	void onRegister(int result);

	void onSetExtraFields(int result);

	void onAddExtraField(int result);

	void onRemoveExtraField(int result);
}
