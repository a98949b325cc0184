package com.melderio.cyvonex.engine.children.dto

import androidx.annotation.Keep

@Keep
data class StudentInfo(
    val id: Long, // 学生ID
    val parentId: Long?, // 家长ID
    val familyId: Long?, // 家庭ID
    val firstName: String?, // 名
    val lastName: String?, // 姓
    val englishName: String?, // 英文名
    val name: String?, // 全名
    val birthday: String?, // 生日字符串
    val birthTime: Long?, // 生日时间戳
    val gender: Int, // 性别（数字）
    val grade: String?, // 年级
    val education: String?, // 教育阶段
    val defaultChild: Boolean, // 是否默认孩子
    val avatar: String?, // 头像URL
    val countryCode: String?, // 国家代码
    val lifeCycle: String?, // 生命周期状态
    val registerType: String?, // 注册类型
    val orgCode: String?, // 机构代码
    val updateId: String?, // 更新者ID
    val updateName: String?, // 更新者姓名
    val lexileScore: String?, // 蓝思分数
    val levelScore: String?, // 等级分数
    val childType: Int?, // 儿童类型
    val gradeSource: String?, // 年级来源
    val initial: Boolean
)
