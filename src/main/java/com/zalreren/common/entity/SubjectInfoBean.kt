/*
 * Carries one subject information record as read-only fields; as a data class it compares and
 * copies by value.
 */
package com.zalreren.common.entity

data class SubjectInfoBean(
	val createTime: String,
	val creatorApplicationRefusalReason: String,
	val creatorApplicationStatus: String,
	val certificationSubjectStatus: Int,
	val subjectInformationCategory: String,
	val subjectInformationDescription: String,
	val subjectInformationId: String,
	val subjectInformationImage: String,
	val subjectInformationLevel: String,
	val subjectInformationName: String,
	val subjectInformationRemark: String,
	val subjectInformationType: String,
	val superiorName: String,
	val updateTime: String
)
