package com.solsavan.entity;

/**
 * Reply of api/v4/feedback/get_feedback_detail. No caller reads its fields.
 */
public class MxmFeedBackDetailResult {
}
