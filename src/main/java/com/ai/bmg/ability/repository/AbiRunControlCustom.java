package com.ai.bmg.ability.repository;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Null or empty arguments add no filter. Each given argument narrows the result further.
 */
@Repository
public interface AbiRunControlCustom {
  /**
   * 根据条件查询能力运行控制列表
   * @param code 编号
   * @param name 名称
   * @param status 状态
   */
  List<Map> getAbiRunControlsByCondition(String code, String name, String status) throws Exception;

}
