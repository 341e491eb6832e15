/*
 * Result type whose only member is an empty inner class, TopDepartmentEntity.
 */
package com.solsavan.entity;

public class GetTopDepartmentsResult {
    class TopDepartmentEntity{
    }
}
