package cn.egame.terminal.smspay;

/**
 * Stand-in for the billing SDK's callback (the SDK is served by no registry here): the three
 * answers MyActivity handles.
 */
public interface EgamePayListener {
	public void paySuccess(String alias);

	public void payFailed(String alias, int errorInt);

	public void payCancel(String alias);
}
