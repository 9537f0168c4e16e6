// Stand-in for the EGame pay SDK's listener (a billing service that can't be had here).
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {
	void paySuccess(Map<String, String> params);

	void payFailed(Map<String, String> params, int errorInt);

	void payCancel(Map<String, String> params);
}
