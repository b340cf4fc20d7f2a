package com.belsanex.cn.ganga.offline.uc.stub;

import java.math.BigDecimal;

final class DecimalHolder {
	public final BigDecimal value;

	DecimalHolder(BigDecimal value) {
		this.value = value;
	}
}
