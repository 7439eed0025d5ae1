package com.ralmetia.base.core.localring;

import com.ralmetia.client.util.PinyinComparator;

import java.io.Serializable;

/**
 * 本地铃音/音乐：名称、文件路径，以及按名称算出的拼音（用于搜索过滤和字母索引）。
 */
public class LocalRingInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String path;
	/** 拼音首字母，如 "爱你" 为 "an" */
	private String szm = "";
	/** 全拼，如 "爱你" 为 "aini" */
	private String qp = "";
	/** 索引字母 A-Z，非字母开头为 "#" */
	private String mFirstChar = "#";
	private boolean checked;

	public LocalRingInfo() {
	}

	public LocalRingInfo(String name, String path) {
		setName(name);
		this.path = path;
	}

	public String getName() {
		return name;
	}

	/** 同时更新拼音字段 */
	public void setName(String name) {
		this.name = name;
		StringBuilder initials = new StringBuilder();
		if (name != null) {
			for (int i = 0; i < name.length(); i++) {
				String py = PinyinComparator.toPinyin(name.substring(i, i + 1));
				if (py.length() > 0) {
					initials.append(py.charAt(0));
				}
			}
		}
		this.szm = initials.toString();
		this.qp = PinyinComparator.toPinyin(name);
		this.mFirstChar = PinyinComparator.getFirstChar(name);
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getSzm() {
		return szm;
	}

	public String getQp() {
		return qp;
	}

	public String getmFirstChar() {
		return mFirstChar;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
