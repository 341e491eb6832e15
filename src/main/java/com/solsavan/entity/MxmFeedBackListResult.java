package com.solsavan.entity;

/**
 * A feedback of api/v4/feedback/get_feedback_list. No caller reads its fields.
 */
public class MxmFeedBackListResult {
}
