package com.zalreren.common.vm

import com.zalreren.common.entity.TaskStatusBean
import com.zalreren.pethelper.net.ResponseParser

//积分任务
class TaskStatusParser : ResponseParser<List<TaskStatusBean>>()
