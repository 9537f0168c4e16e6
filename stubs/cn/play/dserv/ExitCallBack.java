// Stand-in for the EGame exit callback (a service that can't be had here).
package cn.play.dserv;

public interface ExitCallBack {
	void exit();

	void cancel();
}
