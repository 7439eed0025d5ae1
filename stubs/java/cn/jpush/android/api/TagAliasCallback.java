// Stand-in for the JPush SDK (a push service, not rebuilt): the answer to setTags.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
	void gotResult(int code, String alias, Set<String> tags);
}
