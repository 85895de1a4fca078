package com.zalreren.common.vm

import com.zalreren.common.entity.TaskStatusBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * @说明：  任务状态列表的解析类
 */
class TaskStatusParser: ResponseParser<List<TaskStatusBean>>()
