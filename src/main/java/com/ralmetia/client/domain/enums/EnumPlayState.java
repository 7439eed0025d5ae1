package com.ralmetia.client.domain.enums;

/**
 * 播放器状态
 */
public enum EnumPlayState {

	PREPARING(1),
	PLAYING(2),
	PAUSED(3),
	STOPPED(4);

	private final int value;

	EnumPlayState(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
