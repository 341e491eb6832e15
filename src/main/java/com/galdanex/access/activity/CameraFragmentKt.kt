package com.galdanex.access.activity
